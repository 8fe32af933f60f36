package renrenex.mixin;

import renrenex.WorldSeedHolder;

import net.minecraft.class_5284;
import net.minecraft.class_7138;
import net.minecraft.class_7871;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_7138.class)
public class NoiseConfigMixin {

    /**
     * Hands the world seed on before create builds the sampler, whose noise generator reads it.
     */
    @Inject(method = "create", at = @At("HEAD"))
    private static void holdSeed(class_5284 settings, class_7871 lookup, long seed,
                                 CallbackInfoReturnable<class_7138> info) {
        // HEAD runs before create's body, so the seed is stored before the sampler is built; each
        // later create overwrites it.
        WorldSeedHolder.setSeed(seed);
    }
}
