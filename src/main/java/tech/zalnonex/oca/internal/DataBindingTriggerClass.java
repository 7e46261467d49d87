/*
 * Public class with no members; warnings about it being unused are suppressed.
 */
package tech.zalnonex.oca.internal;

@SuppressWarnings("unused")
public class DataBindingTriggerClass
{
}
