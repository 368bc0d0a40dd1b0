package com.miritro.adapter;

/**
 * Empty class with no fields or methods; nothing refers to it.
 */
public class HelpAdapter {

}
