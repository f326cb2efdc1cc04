// Stand-in for LitePal's LitePalSupport (not served): the base class of the app's models; no job saves one.
package org.litepal.crud;

public class LitePalSupport {
}
