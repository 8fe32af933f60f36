/*
 * Holds the settings that the biome mixin rereads on every sample, each with a _comment string
 * beside it.
 */
package renrenex;

public class ModConfig {
    /**
     * Bands repeat every 4 times this value; 0 makes temperature -1 everywhere in DEFAULT and
     * SIMPLIFIED.
     */
    public double equatorial_distance = 50000.0;
    public String _comment = "Equatorial distance is the distance between the spawn point and the equator, measured in blocks." +
            "The spawn point is located in the northern hemisphere, equidistant between the north pole and the equator." +
            "Since the Minecraft world is immense, the poles are defined as the zones with the lowest possible temperature to the north and south." +
            "Beyond those zones, the temperature remains consistently low until the world border if looping_world is false." +
            "You will find the north pole 1 equatorial distance (eqd) north, the equator 1 eqd south, and the south pole 3 eqd south." +
            "Temperate zone is between 0 and 1/3 eqd north and 2 eqd south and 7/3 eqd south" +
            "Deserts will spawn around 1/3 eqd south, and jungles at 2/3 eqd." +
            "In the north, cold biomes begin around 1/3 eqd north, and very cold biomes at 2/3 eqd." +
            "Some references: Earth-like: eqd= 10000000, Mars-like: eqd= 5000000, Moon-like: eqd= 2500000, Ceres-like: eqd=750000, Default: eqd= 50000, very small: eqd= 10000, The line: eqd= 100, Frostpunk: eqd=0";
    /**
     * When false, temperature is -1 wherever z plus offset is at most -eqd or at least 3 eqd;
     * LINEAR ignores it.
     */
    public boolean looping_world = false;
    public String _comment2 = "Set to true if you want the biomes' distribution pattern to loop until world border after the very cold regions";
    /**
     * Any value other than 1 or 2, negatives included, selects DEFAULT.
     */
    public int generation_mode = 0;
    public String _comment3 = "0: DEFAULT, 1: SIMPLIFIED, 2: LINEAR";
    /**
     * Added to z before every calculation: with eqd 50000 and offset 50000, z = 0 sits near the
     * temperature peak.
     */
    public double equator_offset = 0.0;
    public String _comment4 = "Positive values will move the equator to the north, if you want the equator to be at 0 set this value the same as your equatorial_distance";
}
