package com.selsanex.core.helpers.qahelpers

/** The library web API environment picked on the QA screen; stored by name. */
enum class Environment { PROD, DEMO, STAGING, QA, ZOHO }
