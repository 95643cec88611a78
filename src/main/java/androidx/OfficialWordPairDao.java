package androidx;

/** The official word pairs' DAO; no screen queries it yet. */
public interface OfficialWordPairDao {
}
