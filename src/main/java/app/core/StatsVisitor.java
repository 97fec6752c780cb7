/*
 * Callback interface for code that walks stats records, receiving each one as a StatsBase.
 */
package app.core;

public interface StatsVisitor {
    void visit(StatsBase node);
}
