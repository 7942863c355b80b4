package app.db.dao;

import com.obleza.db.entity.HomeModel;

/**
 * The homeTab table; HomeTabDaoImpl implements it.
 */
public interface HomeTabDao {
    int update(HomeModel model);

    HomeModel findHome();
}
