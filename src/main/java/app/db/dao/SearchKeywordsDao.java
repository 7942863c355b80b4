/*
 * Declares an empty interface, implemented by SearchKeywordsDaoImpl, with no methods.
 */
package app.db.dao;

public interface SearchKeywordsDao {
}
