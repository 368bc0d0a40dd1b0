package com.miritro.adapter;

/**
 * Empty class with no fields or methods; nothing in the shown adapters refers to it.
 */
public class HelpAdapter {

}
