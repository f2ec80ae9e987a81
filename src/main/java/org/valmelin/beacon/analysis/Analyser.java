/*
 * Declares an empty public class in the analysis package, with no fields, constructors or methods.
 */
package org.valmelin.beacon.analysis;

public class Analyser
{
}
