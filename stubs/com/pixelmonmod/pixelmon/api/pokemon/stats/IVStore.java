// Stand-in for Pixelmon's IVStore: six IVs from 0 to 31.
package com.pixelmonmod.pixelmon.api.pokemon.stats;

import java.util.Arrays;
import java.util.concurrent.ThreadLocalRandom;

public class IVStore {

    private final int[] ivs = new int[6];

    public static IVStore createRandomNewIVs() {
        IVStore store = new IVStore();
        store.fillFromArray(ThreadLocalRandom.current().ints(6, 0, 32).toArray());
        return store;
    }

    public void fillFromArray(int[] values) {
        System.arraycopy(values, 0, ivs, 0, ivs.length);
    }

    public void copyIVs(IVStore other) {
        fillFromArray(other.ivs);
    }

    public boolean hasAnyIVBeenSet() {
        return Arrays.stream(ivs).anyMatch(iv -> iv != 0);
    }

    // The IVs' sum as a percentage of 6 * 31, rounded to that many decimal places
    public double getPercentage(int decimals) {
        double scale = Math.pow(10, decimals);
        return Math.round(Arrays.stream(ivs).sum() * 100 / 186.0 * scale) / scale;
    }

    public int[] getArray() {
        return ivs.clone();
    }

}
