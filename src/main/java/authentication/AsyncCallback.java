/*
 * Callback interface that receives a single result of type T once asynchronous work completes.
 */
package authentication;

public interface AsyncCallback<T> {
    void onAsyncComplete(T t);
}
