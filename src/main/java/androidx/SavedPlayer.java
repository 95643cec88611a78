package androidx;

import java.io.Serializable;

/**
 * A saved player, a row of savedPlayer: r() name, b() all-time score, c() date added in
 * milliseconds. A new one is dated now and has no image.
 */
public final class SavedPlayer implements Serializable {
    String uid = "";
    String name = "";
    String imagePath = "";
    long dateAdded = System.currentTimeMillis();
    int allTimeScore;

    public String r() {
        return name;
    }

    public int b() {
        return allTimeScore;
    }

    public long c() {
        return dateAdded;
    }

    public void H(String name) {
        this.name = name;
    }

    public void I(String uid) {
        this.uid = uid;
    }

    public void F(int allTimeScore) {
        this.allTimeScore = allTimeScore;
    }
}
