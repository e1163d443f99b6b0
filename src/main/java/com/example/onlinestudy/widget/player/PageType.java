/*
 * Two screen modes that MediaTopLayer switches its header between.
 */
package com.example.onlinestudy.widget.player;

public enum PageType {
	PORTRAIT, LANDSCAPE
}
