// Stand-in for the Google Tasks OnSuccessListener: g(result) is onSuccess(result).
package d2;

public interface e_2 {
    void g(Object result);
}
