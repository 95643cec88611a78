package androidx

import java.io.Serializable

/** How many players, undercovers and Mr. Whites a game has, and whether the roles are random. */
data class RoleNumbers(val players: Int, val undercovers: Int, val mrWhites: Int, val randomMode: Boolean) : Serializable
