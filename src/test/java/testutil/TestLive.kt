package testutil

import backend.Store

/** The seeded live room (Store table live.rooms) whose title is [title]. */
fun liveRoom(title: String): MutableMap<String, Any?> =
    Store.table<MutableMap<String, Any?>>("live.rooms").values.first { it["title"] == title }
