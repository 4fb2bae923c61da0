/*
 * Stand-in for top.zibin.luban.CompressionPredicate (Luban, not served by a registry): decides
 * which paths Luban compresses.
 */
package top.zibin.luban;

public interface CompressionPredicate {
    /** @return true to compress the file at this path, false to hand it back unchanged */
    boolean apply(String path);
}
