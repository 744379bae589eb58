/*
 * Plain day record whose fields all start empty, so none is ever unset.
 */
package com.dalroza.model

class Ramdaan {

    var date: String = ""

    var roza: String = ""

    var day: String = ""

    var sehr: String = ""

    var sehr_time: String = ""

    var iftaar: String = ""
}
