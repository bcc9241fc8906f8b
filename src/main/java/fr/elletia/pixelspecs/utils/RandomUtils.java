/*
 * Random helpers that use the calling thread's ThreadLocalRandom, plus a seeded roll that turns a
 * UUID and a salt string into a repeatable percentage check against a value in 0..99.
 */
package fr.elletia.pixelspecs.utils;

import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

public class RandomUtils {
    public static Random getRandom() {
        return ThreadLocalRandom.current();
    }

    /**
     * Passes with probability chance/100, so chance 0 or less never passes and 100 or more always
     * does.
     */
    public static boolean getRandomChance(int chance) {
        return getRandom().nextInt(100) < chance;
    }

    // Deterministic roll for a given UUID and salt, so the same Pokemon always gets the same outcome
    public static boolean getRandomChance(UUID uuid, String salt, int chance) {
        if (chance <= 0) return false;
        if (chance >= 100) return true;
        // Without a UUID the roll falls back to an unseeded one, so the result is no longer
        // repeatable.
        if (uuid == null) return getRandomChance(chance);

        // The salt's hash is spread and mixed into the low half, then combined with the high half
        // and mixed again, so both halves and the salt affect the result.
        long seed = mix(uuid.getLeastSignificantBits() ^ (salt.hashCode() * 0x9E3779B97F4A7C15L));
        // floorMod keeps the remainder in 0..99 even for a negative mixed value, so chance 30
        // passes for 30 of the 100 remainders.
        return Math.floorMod(mix(uuid.getMostSignificantBits() ^ seed), 100L) < chance;
    }

    // 64-bit bit-mixing finalizer
    private static long mix(long value) {
        value = (value ^ (value >>> 33)) * 0xFF51AFD7ED558CCDL;
        value = (value ^ (value >>> 33)) * 0xC4CEB9FE1A85EC53L;
        return value ^ (value >>> 33);
    }

    /**
     * Both ends are inclusive and swapped bounds are accepted, so getBetween(5, 2) returns a value
     * from 2 to 5.
     */
    public static int getBetween(int min, int max) {
        if (min > max) {
            int temp = min;
            min = max;
            max = temp;
        }

        return getRandom().nextInt((max - min) + 1) + min;
    }
}
