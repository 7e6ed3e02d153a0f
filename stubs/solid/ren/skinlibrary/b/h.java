// Stand-in for the skin library (solid.ren.skinlibrary, obfuscated build): h is a second name of the
// static skin facade; it reads through i.
package solid.ren.skinlibrary.b;

public class h extends i {
}
