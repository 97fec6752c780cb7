/*
 * Names HTTP status codes as int constants, ordered from 1xx to 5xx, for comparing against the
 * code stored in an HttpResponse. The class is final, and every member is a public static final
 * int.
 */
package app.http;

public final class HttpStatusCodes {

    public static final int CONTINUE = 100;

    public static final int SWITCHING_PROTOCOLS = 101;

    public static final int OK = 200;

    public static final int CREATED = 201;

    public static final int ACCEPTED = 202;

    public static final int NON_AUTHORITATIVE_INFORMATION = 203;

    public static final int NO_CONTENT = 204;

    public static final int RESET_CONTENT = 205;

    public static final int PARTIAL_CONTENT = 206;

    public static final int MULTIPLE_CHOICES = 300;

    public static final int MOVED_PERMANENTLY = 301;

    public static final int FOUND = 302;

    /**
     * Has the same value (302) as FOUND, so a comparison with either name is equal. Because both
     * are the same constant, they cannot both be case labels in one switch.
     */
    public static final int FOUND_ALIAS = 302;

    public static final int SEE_OTHER = 303;

    public static final int NOT_MODIFIED = 304;

    public static final int USE_PROXY = 305;

    /**
     * No constant is defined for 306, so the 3xx group jumps from 305 to 307.
     */
    public static final int TEMPORARY_REDIRECT = 307;

    public static final int BAD_REQUEST = 400;

    public static final int UNAUTHORIZED = 401;

    public static final int PAYMENT_REQUIRED = 402;

    public static final int FORBIDDEN = 403;

    public static final int NOT_FOUND = 404;

    public static final int METHOD_NOT_ALLOWED = 405;

    /**
     * Duplicates METHOD_NOT_ALLOWED (405), so it has the same switch restriction as FOUND_ALIAS.
     */
    public static final int METHOD_NOT_ALLOWED_ALIAS = 405;

    public static final int NOT_ACCEPTABLE = 406;

    public static final int PROXY_AUTHENTICATION_REQUIRED = 407;

    public static final int REQUEST_TIMEOUT = 408;

    public static final int CONFLICT = 409;

    public static final int GONE = 410;

    public static final int LENGTH_REQUIRED = 411;

    public static final int PRECONDITION_FAILED = 412;

    public static final int REQUEST_ENTITY_TOO_LARGE = 413;

    public static final int REQUEST_URI_TOO_LONG = 414;

    public static final int UNSUPPORTED_MEDIA_TYPE = 415;

    public static final int REQUESTED_RANGE_NOT_SATISFIABLE = 416;

    /**
     * Equals REQUESTED_RANGE_NOT_SATISFIABLE (416). Either name matches a 416 reply.
     */
    public static final int REQUESTED_RANGE_NOT_SATISFIABLE_ALIAS = 416;

    public static final int EXPECTATION_FAILED = 417;

    /**
     * From here on, the 4xx group skips the codes between 417 and 428.
     */
    public static final int PRECONDITION_REQUIRED = 428;

    public static final int TOO_MANY_REQUESTS = 429;

    public static final int REQUEST_HEADER_FIELDS_TOO_LARGE = 431;

    public static final int INTERNAL_SERVER_ERROR = 500;

    public static final int NOT_IMPLEMENTED = 501;

    public static final int BAD_GATEWAY = 502;

    public static final int SERVICE_UNAVAILABLE = 503;

    public static final int GATEWAY_TIMEOUT = 504;

    public static final int HTTP_VERSION_NOT_SUPPORTED = 505;

    /**
     * There is no 506 here. The -1 that HttpClientManager sets on failure matches none of these
     * constants.
     */
    public static final int INSUFFICIENT_STORAGE = 507;

    public static final int NETWORK_AUTHENTICATION_REQUIRED = 511;

}
