/*
 * Pairs a character with an integer position as a plain value.
 */
package com.quaroria.autonickname.datalayers.models

data class UniversalAlphabetIndexModel(val value: Char, val pos: Int)
