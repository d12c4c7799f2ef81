/*
 * Stores one word entry's head, meaning, example and synonyms as shared static fields.
 */
package com.renvavan.ingilizcegramerkitabim;

public class myword   
{
	
	public static String head ;
	public static String meaning ;
	public static String example;
	public static String synonyms;
	
}
