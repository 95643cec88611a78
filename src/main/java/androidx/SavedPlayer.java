/*
 * The fields are package-private, so SavedPlayerDao_Impl sets them directly, including imagePath
 * and dateAdded, which have no setters. getAll() overwrites every field after construction, so a
 * loaded player keeps its stored date rather than the time it was read.
 */
package androidx;

import java.io.Serializable;

/**
 * A saved player, a row of savedPlayer; the date added is in milliseconds. A new one is dated now and has no image.
 */
public final class SavedPlayer implements Serializable {
    String uid = "";
    String name = "";
    String imagePath = "";
    long dateAdded = System.currentTimeMillis();
    int allTimeScore;

    public String getName() {
        return name;
    }

    public int getAllTimeScore() {
        return allTimeScore;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAllTimeScore(int allTimeScore) {
        this.allTimeScore = allTimeScore;
    }
}
