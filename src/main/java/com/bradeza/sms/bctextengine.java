package com.bradeza.sms;

/**
 * Class module: the text engine that main creates for bbcodeview. bbcodeview lays out its text
 * with the TextView's own engine, so this one holds nothing.
 */
public class bctextengine {
}
