package model

/**
 * One stored note, as NoteDao reads it. date is the dateLong millis. A color of 0 or null means
 * no colour.
 */
class Note(
    val id: Int,
    var text: String,
    val dateNote: String?,
    var date: Long?,
    var color: Int?,
    val dateLastAccess: Long?
)
