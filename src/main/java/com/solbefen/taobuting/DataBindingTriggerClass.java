/*
 * Empty class with no members, so it carries no state or behavior.
 */
package com.solbefen.taobuting;

public class DataBindingTriggerClass {
}
