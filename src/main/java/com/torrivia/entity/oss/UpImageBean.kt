/*
 * Pairs an image path with a request code, and both may be null.
 */
package com.torrivia.entity.oss

class UpImageBean(
        var path: String?,
        var requestCode: Int?
)
