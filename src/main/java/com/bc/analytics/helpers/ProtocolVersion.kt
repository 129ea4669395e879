/*
 * Declares the protocol versions as an enum holding one constant.
 */
package com.bc.analytics.helpers

enum class ProtocolVersion { FIREBASE }
