/*
 * Request body that ties a possibly null comment to a metadata id and a user.
 */
package com.selsanex.core.datamodels.requestmodel

data class CommentRequest(
    val metadataId: String,
    val userId: String,
    val comment: String?
)
