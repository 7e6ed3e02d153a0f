package com.quanevan.tyty.inst.ui.books;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.quanevan.service.apppages.model.CustomConfigResponse;
import com.quanevan.service.apppages.model.CustomConfigResponse.ModulesBean;
import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.service.apppages.model.eMainModuleRangeType;
import com.quanevan.service.apppages.model.eMainModuleRoleType;
import com.quanevan.service.apppages.model.eSourceType;
import com.quanevan.tyty.common.app.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Books page: a student sees only the student modules of the config; a row opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class BookModulesActivityTest {

    private static ModulesBean module(String name, eMainModuleRoleType role) {
        ModulesBean bean = new ModulesBean();
        bean.moduleName = name;
        bean.moduleType = role;
        bean.moduleRangeType = eMainModuleRangeType.teach;
        bean.sourceType = eSourceType.custom;
        bean.moduleActionType = eMainItemActionType.publicContent;
        return bean;
    }

    @After
    public void tearDown() {
        AppConfig.DisplayConfig.customConfig = null;
    }

    @Test
    public void listsTheStudentModuleAndOpensIt() {
        CustomConfigResponse config = new CustomConfigResponse();
        config.modules = Arrays.asList(module("Library", eMainModuleRoleType.student), module("Admin only", eMainModuleRoleType.manage));
        AppConfig.DisplayConfig.customConfig = config;

        BookModulesActivity page = Robolectric.buildActivity(BookModulesActivity.class).setup().get();
        ViewGroup list = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        list = (ViewGroup) list.getChildAt(0);
        assertEquals(1, list.getChildCount());
        TextView row = (TextView) list.getChildAt(0);
        assertEquals("Library", row.getText().toString());

        row.performClick();
        assertEquals(PublicMetrialActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
