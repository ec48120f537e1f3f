package com.talvetor.guahao.server.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.talvetor.guahao.server.entity.ContactEntity;
import com.talvetor.guahao.server.exception.OperationFailedException;
import com.talvetor.htmlclient.palmhospital.shanghaishiyuan.application.PalmHospitalApplication;
import com.talvetor.stub.server.HospitalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import roboguice.RoboGuice;

@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {

    private ServerApi api;

    @Before
    public void setUp() {
        HospitalServer.ensureStarted();
        api = RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(ServerApi.class);
    }

    @Test
    public void loginKeepsTheTokenAndListsTheAccountsContacts() throws Exception {
        String token = api.login("13800138000", "123456");

        PalmHospitalApplication app = (PalmHospitalApplication) RuntimeEnvironment.getApplication();
        assertEquals(token, app.getUserData().getToken());
        assertTrue(api.isLoggedIn());
        List<ContactEntity> contacts = api.listContacts();
        assertEquals(3, contacts.size());
        assertTrue(contacts.get(0).isSelf());
        assertEquals("王建国", contacts.get(0).getName());
    }

    @Test
    public void wrongPasswordGivesTheServersMessage() throws Exception {
        try {
            api.login("13800138000", "wrong");
            fail();
        } catch (OperationFailedException e) {
            assertEquals("用户名或密码错误", e.getMessage());
        }
        assertFalse(api.isLoggedIn());
        try {
            api.listContacts();
            fail();
        } catch (OperationFailedException e) {
            assertEquals("请先登录", e.getMessage());
        }
    }
}
