// Stand-in for the configuration options of SpatializerHelper's (Context, key, options) mode (only kept).
package config;

public class Options {
}
