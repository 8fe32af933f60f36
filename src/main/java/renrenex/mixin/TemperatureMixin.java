/*
 * Replaces the result of the injected sample method with a noise point whose temperature and
 * humidity follow bands along the z axis, while continentalness, erosion, depth and weirdness
 * still come from the original density functions. modifyTemperature converts the coordinates,
 * reads the density functions through MultiNoiseSamplerAccessor and calls the two custom
 * calculations. Those calculations share RenreNex.CONFIG and one seeded NoiseBiomeBandsGenerator.
 * Each derives a distorted position from that noise and a sine wave on x, then picks a band from
 * the undistorted position within a cycle of four equatorial distances.
 */
package renrenex.mixin;

import renrenex.GenMode;
import renrenex.RenreNex;
import renrenex.NoiseBiomeBandsGenerator;
import renrenex.WorldSeedHolder;

import net.minecraft.class_5742;
import net.minecraft.class_6544;
import net.minecraft.class_6910;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_6544.class_6552.class)
public class TemperatureMixin {

    /**
     * Runs at the start of sample; because the injection is cancellable, setting the return value
     * below skips the original body, so all six parameters must be supplied here.
     */
    @Inject(method = "sample", at = @At("HEAD"), cancellable = true)
    public void modifyTemperature(int x, int y, int z, CallbackInfoReturnable<class_6544.class_6553> info) {
        // Convert the given biome coordinates to block coordinates
        int blockX = class_5742.method_33101(x);
        int blockY = class_5742.method_33101(y);
        int blockZ = class_5742.method_33101(z);
        class_6910.class_6914 unblendedNoisePos = new class_6910.class_6914(blockX, blockY, blockZ);

        // Use the accessor to get the noise generators
        MultiNoiseSamplerAccessor accessor = (MultiNoiseSamplerAccessor) this;
        class_6910 continentalness = accessor.getContinentalness();
        class_6910 erosion = accessor.getErosion();
        class_6910 depth = accessor.getDepth();
        class_6910 weirdness = accessor.getWeirdness();

        // Calculate temperature and humidity values using custom logic
        float customTemperature = customTemperatureCalculation(blockX, blockY, blockZ);
        float customHumidity = customHumidityCalculation(blockX, blockY, blockZ);

        // Calculate other parameters from the original noise functions
        float continentalnessValue = (float) continentalness.method_40464(unblendedNoisePos);
        float erosionValue = (float) erosion.method_40464(unblendedNoisePos);
        float depthValue = (float) depth.method_40464(unblendedNoisePos);
        float weirdnessValue = (float) weirdness.method_40464(unblendedNoisePos);

        // Build the noise value point from all parameters
        class_6544.class_6553 newNoiseValuePoint = class_6544.method_38116(
                customTemperature, customHumidity, continentalnessValue, erosionValue, depthValue, weirdnessValue
        );

        // Set the modified noise value point as the return value
        info.setReturnValue(newNoiseValuePoint);
    }

    /**
     * Created once per mixin instance from the seed WorldSeedHolder holds at construction, and
     * shared by both calculations so their distortion matches at each x, z.
     */
    private final NoiseBiomeBandsGenerator noiseGenerator = new NoiseBiomeBandsGenerator(WorldSeedHolder.getSeed());

    /**
     * Reads the config on every call, so edits to RenreNex.CONFIG apply to the next sample.
     */
    private float customTemperatureCalculation(int x, int y, int z) {
        double EquatorialD = RenreNex.CONFIG.equatorial_distance;
        boolean looping = RenreNex.CONFIG.looping_world;
        int GenerationMode = RenreNex.CONFIG.generation_mode;
        double offset = RenreNex.CONFIG.equator_offset;

        double scale = 1;
        double distortionAmplitude = 30;
        double waveFrequency = 0.01;
        double waveAmplitude = 20;

        double noise = noiseGenerator.getNoise(x, z, scale);
        double wave = Math.sin(x * waveFrequency) * waveAmplitude;
        // Shifts z by 30 times the noise plus a sine on x (period about 628 blocks, amplitude 20),
        // so band edges wobble; this feeds the formulas, while band choice uses the undistorted
        // position.
        double adjzPos = z + noise * distortionAmplitude + wave + offset;

        // Position within one repeating 4-eqd cycle, always non-negative
        double mod = 4.0 * EquatorialD;
        // Java's % keeps the dividend's sign, hence the extra + mod and %: with eqd 50000, z +
        // offset = -10 gives -10, then 199990.
        double simplepos = ((z + offset) % mod + mod) % mod;

        // Undistorted shifted z, used for the straight pole cutoffs when looping is off.
        double rzPos = z + offset;

        double SavannaStart = 0;
        double JungleStart = 2.0/3.0 * EquatorialD;
        double DesertStart2 = 4.0/3.0 * EquatorialD;

        double temperature = 1;

        GenMode ActiveMode;
        switch (GenerationMode){
            case 1: ActiveMode = GenMode.SIMPLIFIED; break;
            case 2: ActiveMode = GenMode.LINEAR; break;
            default: ActiveMode = GenMode.DEFAULT; break;
        }

        switch (ActiveMode){
            case DEFAULT:
                // Zero eqd forces the coldest value and keeps the formulas below from dividing by
                // zero.
                if (EquatorialD == 0) {
                    temperature = -1;
                } else if (simplepos >= SavannaStart && simplepos <= JungleStart || simplepos >= DesertStart2 && simplepos <= mod) {
                    // Triangle wave of period 4 eqd: 0.7639437268410976 times π/2 is about 1.2, so
                    // values run from -1.0 at adjzPos -eqd or 3 eqd, through 0.2 at 0, to 1.4 at
                    // eqd.
                    temperature = 0.7639437268410976 * Math.asin(Math.sin(Math.PI * adjzPos / (2 * EquatorialD))) + 0.2;
                } else if (simplepos > JungleStart && simplepos < DesertStart2) {
                    // Flatter middle band: at adjzPos = eqd, 2·tanh(-2.5) + 2.3 ≈ 0.33; at 2/3
                    // eqd, 2·tanh(-1.25) + 2.3 ≈ 0.60.
                    temperature = 2*Math.tanh(2.5*Math.cos(Math.PI * adjzPos / EquatorialD)) + 2.3;
                } else {
                    temperature = -1;
                }
                // Without looping, positions past the pole limits are forced to -1; rzPos is used,
                // so this edge ignores noise and wave.
                if (!looping && (rzPos <= -1 * EquatorialD || rzPos >= 3 * EquatorialD)) {
                    temperature = -1;
                }
                break;

            case SIMPLIFIED:
                if (! looping){
                    if (EquatorialD == 0) {
                        temperature = -1;
                    } else if (rzPos >= - EquatorialD && rzPos <= 3*EquatorialD) {
                        // Triangle wave scaled to exactly -1..1: 1 at adjzPos = eqd, 0 at 0 and 2
                        // eqd, -1 at -eqd and 3 eqd.
                        temperature = 2.0 / Math.PI * Math.asin(Math.sin(Math.PI * adjzPos / (2 * EquatorialD)));
                    } else  {
                        temperature = -1;
                    }
                } else {
                    if (EquatorialD == 0) {
                        temperature = -1;
                    } else  {
                        // With looping the same wave repeats every 4 eqd with no cutoff.
                        temperature = 2.0 / Math.PI * Math.asin(Math.sin(Math.PI * adjzPos / (2 * EquatorialD)));
                    }
                }
                break;

            case LINEAR:
                // Linear ramp from -1 to 1, clamped beyond one equatorial distance from the equator
                temperature = Math.max(Math.min(1,1/EquatorialD *adjzPos),-1);
                break;

            // Same steps as the DEFAULT case.
            default:
                if (EquatorialD == 0) {
                    temperature = -1;
                } else if (simplepos >= SavannaStart && simplepos <= JungleStart || simplepos >= DesertStart2 && simplepos <= mod) {
                    temperature = 0.7639437268410976 * Math.asin(Math.sin(Math.PI * adjzPos / (2 * EquatorialD))) + 0.2;
                } else if (simplepos > JungleStart && simplepos < DesertStart2) {
                    temperature = 2*Math.tanh(2.5*Math.cos(Math.PI * adjzPos / EquatorialD)) + 2.3;
                } else {
                    temperature = -1;
                }
                if (!looping && (rzPos <= -1 * EquatorialD || rzPos >= 3 * EquatorialD)) {
                    temperature = -1;
                }
                break;
        }
        // Return the calculated temperature
        return (float) temperature;
    }

    /**
     * DEFAULT splits each 4 eqd cycle into dry, alternating and original-noise bands, while
     * SIMPLIFIED and LINEAR return the original humidity at the block position.
     */
    private float customHumidityCalculation(int x, int y, int z) {
        class_6910.class_6914 unblendedNoisePos = new class_6910.class_6914(x, y, z);
        class_6910 humidity = ((MultiNoiseSamplerAccessor) this).getHumidity();
        double EquatorialD = RenreNex.CONFIG.equatorial_distance;
        boolean looping = RenreNex.CONFIG.looping_world;
        int GenerationMode = RenreNex.CONFIG.generation_mode;
        double offset = RenreNex.CONFIG.equator_offset;

        double scale = 1;
        double distortionAmplitude = 30;
        double waveFrequency = 0.01;
        double waveAmplitude = 20;
        double noise = noiseGenerator.getNoise(x, z, scale);
        double wave = Math.sin(x * waveFrequency) * waveAmplitude;
        double mod = 4.0 * EquatorialD;
        double simplepos = ((z + offset) % mod + mod) % mod;
        double adjzPos = z + noise * distortionAmplitude + wave + offset;
        double rzPos = z + offset;

        // Pole edges moved by the same noise and wave terms, so the dry polar edge wobbles, unlike
        // the straight edge used for temperature.
        double NPoleWaveZ = noise * distortionAmplitude + wave - 1 * EquatorialD;
        double SPoleWaveZ = noise * distortionAmplitude + wave + 3 * EquatorialD;

        double JungleStart = 2.0/3.0 * EquatorialD;
        double DesertStart2 = 4.0/3.0 * EquatorialD;

        // Band limits for simplepos in [0, 4 eqd): with eqd 50000, DesertStart is about 16667 and
        // ColdStart3 about 166667.
        double SavannaStart = 0;
        double DesertStart = 1.0/3.0 * EquatorialD;
        double SavannaStart2 = 5.0/3.0 * EquatorialD;
        double PoleStart2 = 8.0/3.0 * EquatorialD;
        double ColdStart3 = 10.0/3.0 * EquatorialD;
        double TempStart2 = 2* EquatorialD;

        double result;

        GenMode ActiveMode;
        switch (GenerationMode){
            case 1: ActiveMode = GenMode.SIMPLIFIED; break;
            case 2: ActiveMode = GenMode.LINEAR; break;
            default: ActiveMode = GenMode.DEFAULT; break;
        }

        switch (ActiveMode){
            case DEFAULT:
                if (EquatorialD == 0) {
                    result = -1;
                } else if (simplepos >= SavannaStart && simplepos <= DesertStart || simplepos >= SavannaStart2 && simplepos <= TempStart2 + 1.0/9.0 * EquatorialD || simplepos < mod && simplepos > mod - 1.0/9.0 * EquatorialD) {
                    result = -1;
                } else if (simplepos >= JungleStart && simplepos <= DesertStart2) {
                    // Period eqd with a steep tanh, so humidity swings almost fully: at adjzPos =
                    // eqd, tanh(6) ≈ 1; at 2/3 eqd, cos = -0.5 and tanh(-3) ≈ -0.995.
                    result = Math.tanh(6*Math.cos(2*Math.PI * adjzPos / EquatorialD));
                } else if (simplepos >= PoleStart2 && simplepos <= ColdStart3) {
                    result = -1;
                } else {
                    // Remaining gaps, such as (1/3, 2/3) and (4/3, 5/3) eqd, keep the original
                    // humidity noise.
                    result = humidity.method_40464(unblendedNoisePos);
                }
                // Without looping, humidity beyond the wobbling pole edges is forced to -1,
                // overriding every band above.
                if (!looping && (rzPos >= SPoleWaveZ || rzPos <= NPoleWaveZ)) {
                    result = -1;
                }
                break;

            case SIMPLIFIED:
                // Humidity stays the original density function, so in SIMPLIFIED and LINEAR only
                // temperature forms bands.
                result = humidity.method_40464(unblendedNoisePos);
                break;
            case LINEAR:
                result = humidity.method_40464(unblendedNoisePos);
                break;
            // Same steps as the DEFAULT case.
            default:
                if (EquatorialD == 0) {
                    result = -1;
                } else if (simplepos >= SavannaStart && simplepos <= DesertStart || simplepos >= SavannaStart2 && simplepos <= TempStart2 + 1.0/9.0 * EquatorialD || simplepos < mod && simplepos > mod - 1.0/9.0 * EquatorialD) {
                    result = -1;
                } else if (simplepos >= JungleStart && simplepos <= DesertStart2) {
                    result = Math.tanh(6*Math.cos(2*Math.PI * adjzPos / EquatorialD));
                } else if (simplepos >= PoleStart2 && simplepos <= ColdStart3) {
                    result = -1;
                } else {
                    result = humidity.method_40464(unblendedNoisePos);
                }
                if (!looping && (rzPos >= SPoleWaveZ || rzPos <= NPoleWaveZ)) {
                    result = -1;
                }
                break;
        }

        return (float) result;
    }

}
