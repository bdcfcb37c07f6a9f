// Stands in for the rxhttp runtime (not served): HTTP methods of a Param.
package rxhttp.wrapper.param;

public enum Method {
    GET, HEAD, POST, PUT, PATCH, DELETE
}
