package com.common.module.utils

/** Width of the display in pixels; set by BaseApplication at start. */
var SCREEN_WIDTH: Int = 0
