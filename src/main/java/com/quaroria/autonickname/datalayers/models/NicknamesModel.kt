package com.quaroria.autonickname.datalayers.models

/**
 * A name between bracket strings; the array field is why equals and hashCode are overridden.
 * Serializable so a tab keeps its names in its arguments.
 */
data class NicknamesModel(
    val leftBrackets: String,
    val name: String,
    val rightBrackets: String,
    val fontStyle: Array<String>
) : java.io.Serializable {
    // Compares the font styles by content rather than by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as NicknamesModel
        if (leftBrackets != other.leftBrackets) return false
        if (name != other.name) return false
        if (rightBrackets != other.rightBrackets) return false
        if (!fontStyle.contentEquals(other.fontStyle)) return false
        return true
    }

    /**
     * Uses contentHashCode to stay consistent with equals, so equal styles hash alike.
     */
    override fun hashCode(): Int {
        var result = leftBrackets.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + rightBrackets.hashCode()
        result = 31 * result + fontStyle.contentHashCode()
        return result
    }
}
