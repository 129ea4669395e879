/*
 * Names a scope and links it to a parent scope by id; all nullable.
 */
package com.selsanex.core.datamodels

data class Scope(
        val scopeName: String?,
        val scopeId: String?,
        val parentScopeId: String?
)
