package com.zalnelin.joss.undercover.general.database.wordPairs.personal;

import android.content.Context;

import androidx.if_;
import androidx.iv6;
import androidx.jf;
import androidx.m86;

public abstract class PersonalWordPairsDatabase extends jf {

    public static volatile PersonalWordPairsDatabase instance;

    public static final Companion Companion = new Companion();

    public abstract m86 getWordPairDao();

    public static final class Companion {

        public Companion() {
        }

        public final PersonalWordPairsDatabase getInstance(Context context) {

            if (instance == null) {
                // Locks on the Kotlin class object of the database
                synchronized (iv6.a(PersonalWordPairsDatabase.class)) {
                    // Another thread may have built it while this one waited for the lock.
                    if (instance != null) return instance;

                    // No migration is registered, so this file stays at its single schema version.
                    // It is separate from the official slowpoke.db.
                    instance = if_.a(context.getApplicationContext(), PersonalWordPairsDatabase.class, "personal_word_pairs.db")
                            .a();
                }
            }

            return instance;
        }

        /**
         * This only drops the reference, so the next getInstance call builds a new database
         * object.
         */
        public final void clearInstance() {
            instance = null;
        }
    }
}
