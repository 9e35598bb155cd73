// Stand-in for the crash-report user-metadata store (only kept).
package metadata;

public class MetadataStore {
}
