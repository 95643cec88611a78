/*
 * An immutable holder for one user-written pair. It carries its uid, both words, and whether the
 * pair has been played, each set once in the constructor.
 */
package com.zalnelin.joss.undercover.general.database.wordPairs.personal;

/** A word pair that the user wrote, a row of wordPairsDatabase. */
public final class PersonalWordPair {
    public final String uid;
    public final String word1;
    public final String word2;
    public final boolean hasBeenPlayed;

    public PersonalWordPair(String uid, String word1, String word2, boolean hasBeenPlayed) {
        this.uid = uid;
        this.word1 = word1;
        this.word2 = word2;
        this.hasBeenPlayed = hasBeenPlayed;
    }
}
