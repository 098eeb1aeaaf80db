/*
 * Declares an empty marker interface with no members or behavior.
 */
package com.drateren.beans

interface IKeepProguard
