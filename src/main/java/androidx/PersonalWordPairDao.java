/*
 * PersonalWordPairDao_Impl answers getAll() by reading every row of its table.
 */
package androidx;

import com.zalnelin.joss.undercover.general.database.wordPairs.personal.PersonalWordPair;

import java.util.List;

/** The personal word pairs' DAO. */
public interface PersonalWordPairDao {
    List<PersonalWordPair> getAll();
}
