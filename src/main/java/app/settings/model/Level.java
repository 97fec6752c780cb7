/*
 * Declares five int constants, one through five, inside an annotation type.
 */
package app.settings.model;

public @interface Level {
    int VALUEINT1 = 1;
    int VALUEINT2 = 2;
    int VALUEINT3 = 3;
    int VALUEINT4 = 4;
    int VALUEINT5 = 5;
}
