// Stand-in for the UMP SDK's lazy provider of its ConsentInformation.
package consent;

public interface ConsentProvider {
    ConsentInformation get();
}
