/*
 * Declares an empty package-private class with no members of its own.
 */
package com.example.onlinestudy.ui.activity;

class EmptyHolder {
}
