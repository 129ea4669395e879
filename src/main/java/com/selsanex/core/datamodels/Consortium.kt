package com.selsanex.core.datamodels

/** A library's consortium: whether it is one, whether patrons may switch member, and its members. */
data class Consortium(
    val isConsortium: Boolean?,
    val canSwitch: Boolean?,
    val list: List<ConsortiumMember>?
)
