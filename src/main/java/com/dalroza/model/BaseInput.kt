/*
 * Immutable input holding just a user_id string, set when the object is built.
 */
package com.dalroza.model

class BaseInput
    (val user_id: String)
