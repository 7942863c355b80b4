package app.db.dao;

import com.obleza.db.entity.LoginEntity;

/**
 * The login table; LoginDaoImpl implements it.
 */
public interface LoginDao {
    void clear();

    LoginEntity findLogin();
}
