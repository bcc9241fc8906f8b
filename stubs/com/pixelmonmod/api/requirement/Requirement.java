// Stand-in for Pixelmon's spec Requirement: a key of a spec, parsed from its text, applied to and matched against A.
package com.pixelmonmod.api.requirement;

import com.pixelmonmod.api.parsing.ParseAttempt;

import java.util.List;

public interface Requirement<A, B, C> {

    boolean fits(String spec);

    ParseAttempt<List<Requirement<A, B, ?>>> create(String spec);

    ParseAttempt<Requirement<A, B, C>> createInstance(C value);

    boolean isDataMatch(A a);

    void applyData(A a);

    C getValue();

    // Higher priorities are applied first
    default int getPriority() {
        return 0;
    }

}
