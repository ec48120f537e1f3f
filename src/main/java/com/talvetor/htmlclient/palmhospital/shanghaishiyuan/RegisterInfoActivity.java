/*
 * Collects the visit details for one booked slot and passes them on to phone verification. The
 * shift and doctor arrive as intent extras, and onCreate starts TimeSectionLoadTask for that
 * schedule and shift. buildRequiredForms later turns orderInfo's required configs into form areas,
 * and statusSpinner chooses which area is shown. On the next-step action, collectOrder copies the
 * spinners, text fields and contacts into the shared orderSubmit. checkPatientInfo and
 * validateEntry then check the result, and submit opens VerifyPhoneActivity only if every check
 * passes. selectedIndex and formAreas link the status spinner choice to the form area that gets
 * read.
 */
package com.talvetor.htmlclient.palmhospital.shanghaishiyuan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.inject.Inject;
import com.talvetor.guahao.adapter.NameValuesAdapter;
import com.talvetor.guahao.server.api.ServerApi;
import com.talvetor.guahao.server.entity.ContactEntity;
import com.talvetor.guahao.server.entity.DoctorBriefEntity;
import com.talvetor.guahao.server.entity.NameValuePair;
import com.talvetor.guahao.server.entity.NameValues;
import com.talvetor.guahao.server.entity.OrderInfo;
import com.talvetor.guahao.server.entity.OrderSubmitEntity;
import com.talvetor.guahao.server.entity.RegisterRule;
import com.talvetor.guahao.server.entity.ShiftTable;
import com.talvetor.guahao.util.ActionBarHelper;
import com.talvetor.guahao.util.ErrorMessages;
import com.talvetor.guahao.util.ErrorReporter;
import com.talvetor.guahao.util.IdCardUtil;
import com.talvetor.guahao.util.ViewAnimUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_register_info)
public class RegisterInfoActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /** 日程表 */
    @InjectExtra("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.SHIFT_TABLE")
    ShiftTable shiftTable;
    /** 医生简介 */
    @InjectExtra("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.DOCT_BRIEF_ENTITY")
    DoctorBriefEntity doctorBrief;
    /** 订单信息 */
    OrderInfo orderInfo;
    /** 预约规则 */
    RegisterRule rules;
    /** 预约提交entity，在此activity建立，传给VerifyPhoneActivity */
    OrderSubmitEntity orderSubmit = new OrderSubmitEntity();

    /**
     * The patient chosen before this screen. collectOrder stores it as the patient on orderSubmit,
     * and its ID card number drives the gender and age checks.
     */
    @InjectExtra("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.CONTACT_ENTITY")
    private ContactEntity contactEntity;

    /**
     * Passed to VerifyPhoneActivity unchanged.
     */
    @InjectExtra("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.MOBILE")
    private String mobile;

    /**
     * This extra is optional, so the field stays false when it is absent. When true, the
     * first-visit and rule areas are hidden and checkPatientInfo no longer requires a
     * disease-status description.
     */
    @InjectExtra(value = "com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.GUHAO_IMMEDIATE", optional = true)
    boolean guahaoImmediate;

    @InjectView(R.id.container)
    View container;

    @InjectView(R.id.register_info_take_time)
    Spinner takeTimeSpinner;

    @InjectView(R.id.register_reason_spinner)
    private Spinner reasonSpinner;

    @InjectView(R.id.register_info_take_time_area)
    View takeTimeArea;

    @InjectView(R.id.register_info_patient_info_area_1)
    private LinearLayout patientInfoArea1;

    @InjectView(R.id.register_info_patient_info_area_2)
    private LinearLayout patientInfoArea2;

    @Inject
    ServerApi mStub;
    @InjectView(R.id.register_info_patient_info_area_3)
    private LinearLayout patientInfoArea3;

    @InjectView(R.id.register_info_first_visit_area)
    private LinearLayout firstVisitArea;

    @InjectView(R.id.register_info_rule_area)
    private LinearLayout ruleArea;

    @InjectView(R.id.register_status_spinner)
    private Spinner statusSpinner;

    @InjectView(R.id.register_info_choose_esort)
    private TextView chooseEscort;

    @InjectView(R.id.register_info_first_visit)
    private Spinner firstVisitSpinner;

    /**
     * Holds one slot per required config index. buildRequiredForms fills formAreas[i] with the
     * entries of config i, and collectOrder reads only formAreas[selectedIndex]. With three slots,
     * orderInfo can carry at most three configs; a fourth would throw
     * ArrayIndexOutOfBoundsException.
     */
    private LinearLayout[] formAreas = new LinearLayout[3];
    /**
     * The escort picked in ContactChooseActivity. It is saved and restored under the key
     * "ecortEntity" so it survives recreation, and it becomes the escort on orderSubmit when one
     * is required.
     */
    private ContactEntity savedContact;

    @InjectView(R.id.register_reason_content)
    EditText reasonContent;

    @InjectView(R.id.register_info_escort_area)
    private View escortArea;


    @InjectView(R.id.register_info_reason_container)
    View reasonContainer;

    @InjectView(R.id.register_info_disease_status)
    private Spinner diseaseStatusSpinner;


    @InjectView(R.id.register_info_disease_status_content)
    EditText diseaseStatusContent;

    @InjectView(R.id.register_info_rule)
    private View ruleView;

    /**
     * The position chosen in statusSpinner. It starts at 0 to match setSelection(0) and the
     * initially visible formAreas[0].
     */
    int selectedIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupActionBar();
        initViews();

        // Only the escort contact is carried across recreation. The key here must match the one
        // written in onSaveInstanceState.
        if (savedInstanceState != null) {
            savedContact = (ContactEntity) savedInstanceState.getSerializable("ecortEntity");
        }

        // Starts loading time sections for this doctor's schedule and this shift. The activity is
        // passed as both of the first two arguments.
        new TimeSectionLoadTask(this, this, doctorBrief.getScheduleId(), shiftTable.getShiftId()).execute();
    }

    final void setupActionBar() {
        com.actionbarsherlock.app.ActionBar actionBar = getSupportActionBar();
        // The custom view with a next-step button is used only when orderInfo is non-null.
        // Otherwise the screen gets a plain title and the back icon, and onOptionsItemSelected
        // handles the home item.
        if (orderInfo != null) {
            ActionBarHelper.setCustomView(this, actionBar, this.getResources().getDrawable(R.drawable.ic_back), "填写就诊信息", "下一步", null);
        } else {
            ActionBarHelper.setTitle(this, actionBar, "填写就诊信息");

            actionBar.setHomeButtonEnabled(true);
            actionBar.setIcon(R.drawable.ic_back);
        }

    }

    private void initViews() {
        // The index order set here is the order used for config indices and for the positions 0, 1
        // and 2 in onItemSelected.
        formAreas[0] = patientInfoArea1;
        formAreas[1] = patientInfoArea2;
        formAreas[2] = patientInfoArea3;

        // Both click listeners route into onClick: the escort picker opens the contact chooser,
        // and the rule view opens the rules dialog.
        chooseEscort.setOnClickListener(this);

        ruleView.setOnClickListener(this);

        setupReasonSpinner();
        setupStatusSpinner();
        setupFirstVisitSpinner();

        showFirstVisitAndRuleAreas();
    }

    private void showFirstVisitAndRuleAreas() {
        // Immediate registration hides both areas; otherwise they stay as laid out.
        if (guahaoImmediate) {
            ViewAnimUtil.setHidden(firstVisitArea, true);
            ViewAnimUtil.setHidden(ruleArea, true);
        }

    }

    private void setupReasonSpinner() {
        // The reason list comes from resources, and collectOrder sends the selected position,
        // after remapping, as the reason type.
        String[] reasonArray = getResources().getStringArray(R.array.register_reason);
        ArrayAdapter<String> reasonAdapter =
                new ArrayAdapter<String>(this, R.layout.common_spinner_dropdown_item, android.R.id.text1, reasonArray);
        reasonSpinner.setAdapter(reasonAdapter);
        reasonSpinner.setOnItemSelectedListener(new ReasonSpinnerListener(this));
    }

    private void setupStatusSpinner() {
        String[] confirmArray = getResources().getStringArray(R.array.register_has_confirm);
        ArrayAdapter<String> confirmAdapter =
                new ArrayAdapter<String>(this, R.layout.common_spinner_dropdown_item, android.R.id.text1, confirmArray);
        diseaseStatusSpinner.setAdapter(confirmAdapter);
        diseaseStatusSpinner.setOnItemSelectedListener(new DiseaseStatusSpinnerListener(this));
    }

    private void setupFirstVisitSpinner() {

        String[] yesOrNoArray = getResources().getStringArray(R.array.register_has_first_visit);
        ArrayAdapter<String> yesOrNoAdapter =
                new ArrayAdapter<String>(this, R.layout.common_spinner_dropdown_item, android.R.id.text1, yesOrNoArray);

        firstVisitSpinner.setAdapter(yesOrNoAdapter);
        firstVisitSpinner.setOnItemSelectedListener(new YesNoSpinnerListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the chosen escort so savedContact is filled again after recreation. The value is
        // null if no escort was chosen.
        outState.putSerializable("ecortEntity", savedContact);
    }

    @Override
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
        // Home closes the screen and menu_register_next submits. Every item is reported as
        // handled.
        switch (item.getItemId()) {
        case android.R.id.home:
            finish();
            break;
        case R.id.menu_register_next:
            submit();
            break;
        default:
            break;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Handles the same home and next-step actions for the custom action bar buttons. It also
        // opens the contact chooser with request code 0 to pick an escort, and shows the rules
        // dialog.
        switch (v.getId()) {
        case R.id.actionbar_home_btn:
            finish();
            break;
        case R.id.actionbar_next_step:
            submit();
            break;
        case R.id.register_info_choose_esort:
            startActivityForResult(ContactChooseActivity.createIntent(this), 0);
            break;
        case R.id.register_info_rule:
            showRules();
        default:
            break;
        }
    }

    private void submit() {
        // VerifyPhoneActivity starts only if collectOrder returns true. Every path in collectOrder
        // that returns false comes from a check that has already shown its error.
        if (collectOrder()) {
            startActivity(VerifyPhoneActivity.createIntent(this, shiftTable, doctorBrief, orderInfo, orderSubmit, mobile, guahaoImmediate));
        }

    }

    private void showRules() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("查看预约规则");
        String message = "";
        // Each rule section is added only when its text is non-empty, and the dept and doctor
        // headings begin with a newline. For example, with only a doctor rule "R", the message is
        // a newline, the doctor heading, another newline, then "R".
        if (rules.getHospitalRule().length() > 0) {
            message += "医院规则：\n" + rules.getHospitalRule();
        }
        if (rules.getDeptRule().length() > 0) {
            message += "\n科室规则：\n" + rules.getDeptRule();
        }
        if (rules.getDoctorRule().length() > 0) {
            message += "\n医生规则：\n" + rules.getDoctorRule();
        }
        // If all three rule texts are empty, the message is still blank, so the string resource
        // register_rule_default is shown instead.
        if (message.trim().length() == 0) {
            message = getString(R.string.register_rule_default);
        }
        builder.setMessage(message);
        builder.setNegativeButton("返回", new DismissDialogListener(this));
        builder.create().show();
    }

    private boolean checkPatientInfo() {
        // The checks run in a fixed order, and the first failure shows its message and returns
        // false. The order is disease status, then orderInfo present, escort, gender and age.
        // Disease status is required only when guahaoImmediate is false, and
        // fillDefaultDiseaseStatus has already replaced an empty entry with the default text
        // before this runs.
        if (guahaoImmediate || orderSubmit.getDiseaseStatus().length() > 0) {
            if (orderInfo != null) {
                if (!orderInfo.isEscortRequired() || orderSubmit.getEscort() != null) {
                    // An orderInfo gender of 3 accepts any patient. Any other value must equal the
                    // gender IdCardUtil reads from the patient's ID card.
                    if (orderInfo.getGender() == 3 || (orderInfo.getGender() == IdCardUtil.getGender(orderSubmit.getPatient().getIdCard()))) {

                        try {
                            int age = IdCardUtil.getAge(orderSubmit.getPatient().getIdCard());
                            // The age limits are inclusive. With minAge 18 and maxAge 60, ages 18
                            // and 60 pass and 61 fails.
                            if (orderInfo.getMinAge() <= age && orderInfo.getMaxAge() >= age) {
                                return true;
                            } else {
                                ErrorReporter.show(this, "就诊人年龄不合要求");
                                return false;
                            }
                        } catch (ParseException e) {
                            // An ID card number that IdCardUtil cannot parse is reported as an
                            // invalid number.
                            ErrorReporter.show(this, "就诊人身份证号不正确");
                            e.printStackTrace();
                            return false;
                        }
                    } else {
                        ErrorReporter.show(this, "就诊人性别不合要求");
                        return false;
                    }
                } else {
                    ErrorReporter.show(this, "请选择陪诊人");
                    return false;
                }
            } else {
                ErrorReporter.show(this, "表单加载失败，请返回重新下单");
                return false;
            }
        }
        // Reached only when guahaoImmediate is false and the disease status is empty.
        ErrorReporter.show(this, "请填写是否已确诊的描述");
        return false;
    }


    private boolean collectOrder() {
        // preprocess
        int reason = reasonSpinner.getSelectedItemPosition();
        // Spinner position 4 is sent as 99, while positions 0 to 3 are sent as their own numbers.
        // For example, picking the third entry sends "2".
        if (reason == 4) {
            reason = 99;
        }

        // orderInfo must be non-null here, because these lines read it before checkPatientInfo
        // makes its own check.
        orderSubmit.setOrderToken(orderInfo.getOrderToken());
        orderSubmit.setDiseaseStatus(diseaseStatusContent.getText().toString().trim());
        orderSubmit.setReasonType(String.valueOf(reason));
        // The time section is picked by the takeTimeSpinner position, so the spinner items must be
        // in the same order as orderInfo's time sections.
        orderSubmit.setTimeSectionId(orderInfo.getTimeSections().get(takeTimeSpinner.getSelectedItemPosition())
                .getId());
        orderSubmit.setTimeSectionName(orderInfo.getTimeSections()
                .get(takeTimeSpinner.getSelectedItemPosition()).getName());
        orderSubmit.setDoctorId(doctorBrief.getDoctorId());
        orderSubmit.setReasonContent(reasonContent.getText().toString().trim());
        orderSubmit.setOrderId(orderInfo.getOrderId());
        orderSubmit.setPatient(contactEntity);
        orderSubmit.setShiftId(shiftTable.getShiftId());
        // The config is picked by selectedIndex, which is the statusSpinner position.
        orderSubmit.setConfigId(orderInfo.getRequiredConfigs().get(selectedIndex).getId());
        orderSubmit.setConfigName(orderInfo.getRequiredConfigs().get(selectedIndex).getName());
        // The escort is stored only when orderInfo requires one. savedContact can still be null
        // here, and checkPatientInfo then rejects the order.
        if (orderInfo.isEscortRequired()) {
            orderSubmit.setNeedEscort(true);
            orderSubmit.setEscort(savedContact);
        } else {
            orderSubmit.setNeedEscort(false);
        }

        fillDefaultDiseaseStatus(orderSubmit);

        // Form entries are read only after the fixed fields pass. Any invalid text entry stops the
        // loop and returns false, and patientForms is then not set on orderSubmit.
        if (checkPatientInfo()) {
            List<NameValues> patientForms = new ArrayList<NameValues>();
            for (int i = 0; i < formAreas[selectedIndex].getChildCount(); i++) {
                LinearLayout childView = (LinearLayout) formAreas[selectedIndex]
                        .getChildAt(i);
                // Row tags come from buildRequiredForms. Tag 0 marks a text row whose TextView
                // holds the RequiredEntry, and tag 1 marks a choice row whose Spinner holds the
                // NameValues. Rows with any other tag are skipped.
                int childViewType = (Integer) childView.getTag();
                if (childViewType == 0) {
                    TextView textView = (TextView) childView
                            .findViewById(R.id.form_text_value);
                    OrderInfo.RequiredEntry requiredEntry = (OrderInfo.RequiredEntry) textView
                            .getTag();
                    NameValues nameValues = new NameValues();
                    nameValues.setName(requiredEntry.getName());
                    nameValues.setValue(textView.getText().toString().trim());
                    if (!validateEntry(nameValues, requiredEntry)) {
                        return false;
                    }
                    patientForms.add(nameValues);
                } else if (childViewType == 1) {
                    Spinner spinner = (Spinner) childView
                            .findViewById(R.id.form_single_choice_spinner);
                    // The NameValues tagged on the spinner is added as it is. buildRequiredForms
                    // gave it the value of the first option.
                    NameValues nameValues = (NameValues) spinner.getTag();
                    patientForms.add(nameValues);
                }
            }

            orderSubmit.setPatientForms(patientForms);
            return true;
        }
        return false;
    }

    private void fillDefaultDiseaseStatus(OrderSubmitEntity order)
    {
        String diseaseStatusContent = order.getDiseaseStatus();
        // A null or empty status is replaced by the disease_status_content_default string.
        if (diseaseStatusContent == null || diseaseStatusContent.length() == 0) {
            order.setDiseaseStatus(getString(R.string.disease_status_content_default));
        }
    }

    private boolean validateEntry(NameValuePair nameValues,
                                  OrderInfo.RequiredEntry requiredEntry)
    {
        boolean valid = true;

        // A required entry fails when its value is empty; a non-empty value must match the regex
        // if one is set. An optional empty value passes with no regex check, while an optional
        // non-empty value must match the regex if set. For example, an optional entry with regex
        // "[0-9]+" passes with "" and fails with "abc".
        String regex = requiredEntry.getRegex();
        // 1. 决定是否必填,如果必填进行正则校验
        if (requiredEntry.isRequired() || "".equals(nameValues.getValue())) {
            if (requiredEntry.isRequired()) {
                if (nameValues.getValue().length() <= 0) {
                    valid = false;
                    ErrorReporter.show(this,
                            requiredEntry.getLabel() + " 不能为空");
                    return false;
                } else {
                    if(regex != null && regex.length() > 0) {
                        if (!nameValues.getValue().matches(regex)) {
                            valid = false;
                            ErrorReporter.show(this, requiredEntry.getLabel()
                                    + "填写不正确");
                            return false;
                        }
                    }
                }
            }
        }else{
            //  如果有正则取校，进入校验
            if(regex != null && !regex.equals("")) {
                if (!nameValues.getValue().matches(regex)) {
                    valid = false;
                    ErrorReporter.show(this,
                            requiredEntry.getLabel() + "填写不正确");
                    return false;
                }
            }
        }



        // Whenever this line is reached, valid is true, because every failure above returns false
        // directly.
        return valid;
    }

    final void buildRequiredForms() {
        // statusArray holds one name per config, in config order. So a statusSpinner position is
        // also a config index and a formAreas index.
        String[] statusArray = new String[orderInfo.getRequiredConfigs().size()];
        for (int i = 0; i < statusArray.length; i++) {
            OrderInfo.RequiredConfig config = orderInfo.getRequiredConfigs().get(i);
            statusArray[i] = config.getName();
            for (int j = 0; j < config.getEntries().size(); j++) {
                OrderInfo.RequiredEntry requiredEntry = config.getEntries().get(j);
                // Type 0 becomes a text row and type 2 a single-choice row. Any other type throws
                // IllegalArgumentException and stops the build.
                if (requiredEntry.getType() == 0) {
                    LinearLayout view =
                            (LinearLayout) LayoutInflater.from(this).inflate(R.layout.form_text, null);
                    TextView textView = (TextView) view.findViewById(R.id.form_text_value);
                    // collectOrder reads back the row tag 0 and the RequiredEntry on the TextView.
                    view.setTag(0);
                    textView.setTag(requiredEntry);
                    if (requiredEntry.isRequired()) {
                        // Required entries get "(必填)" added to their hint.
                        textView.setHint(requiredEntry.getLabel() + "(必填)");
                    } else {
                        textView.setHint(requiredEntry.getLabel());
                    }
                    formAreas[i].addView(view);
                } else if (requiredEntry.getType() == 2) {
                    LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.form_single_choice, null);
                    Spinner spinner = (Spinner) view.findViewById(R.id.form_single_choice_spinner);
                    view.setTag(1);
                    spinner.setAdapter(new NameValuesAdapter(this, requiredEntry.getOptions()));
                    NameValuePair nameValuePair = new NameValues();
                    nameValuePair.setName(requiredEntry.getName());

                    // The choice starts at the first option, so each choice entry needs at least
                    // one option or get(0) throws.
                    nameValuePair.setValue(requiredEntry.getOptions().get(0).getValue());
                    spinner.setTag(nameValuePair);
                    spinner.setOnItemSelectedListener(new RequiredValueSpinnerListener(this, spinner, requiredEntry));
                    formAreas[i].addView(view);
                } else {
                    throw new IllegalArgumentException("form type is illegal");
                }
            }
        }
        statusSpinner.setAdapter(new ArrayAdapter(this, R.layout.common_spinner_dropdown_item, android.R.id.text1, statusArray));
        // The activity is the listener, so onItemSelected decides which form area is expanded and
        // sets selectedIndex.
        statusSpinner.setOnItemSelectedListener(this);
        statusSpinner.setSelection(0);

        // Only the first area is made visible here, and onItemSelected animates later switches.
        formAreas[0].setVisibility(View.VISIBLE);
        // The escort area is shown only when orderInfo requires an escort, which matches the
        // escort check in checkPatientInfo.
        if (orderInfo.isEscortRequired()) {
            ViewAnimUtil.setHidden(escortArea, false);
        } else {
            ViewAnimUtil.setHidden(escortArea, true);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK is taken as an escort choice. The contact comes from the
        // CONTACT_ENTITY extra and is shown as name and mobile separated by two spaces.
        if (resultCode == Activity.RESULT_OK) {
            savedContact = (ContactEntity)data.getExtras().getSerializable("com.talvetor.htmlclient.palmhospital.shanghaishiyuan.extra.CONTACT_ENTITY");
            chooseEscort.setText(savedContact.getName() + "  " + savedContact.getMobile());
        }
    }

    public void showError(Exception e) {
        // The message text comes from ErrorMessages. The dialog offers exit through
        // FinishActivityListener and retry through RegisterConfirmListener.
        String message = ErrorMessages.getMessage(e);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示").setMessage(message);
        builder.setNegativeButton("退出", new FinishActivityListener(this));
        builder.setPositiveButton("重试", new RegisterConfirmListener(this));
        builder.create().show();
    }


    // 收起其余表单区域，展开选中的区域
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        com.nineoldandroids.animation.AnimatorSet set = new com.nineoldandroids.animation.AnimatorSet();
        // Each case collapses the other two areas and then expands the chosen one, playing the
        // animations one after another. Positions above 2 only update selectedIndex, with no
        // animation.
        selectedIndex = position;
        switch (selectedIndex) {
        case 0:
            set.playSequentially(ViewAnimUtil.createCollapseAnimator(formAreas[1]), ViewAnimUtil.createCollapseAnimator(formAreas[2]), ViewAnimUtil.createExpandAnimator(formAreas[0]));
            set.start();
            break;
        case 1:
            set.playSequentially(ViewAnimUtil.createCollapseAnimator(formAreas[0]), ViewAnimUtil.createCollapseAnimator(formAreas[2]), ViewAnimUtil.createExpandAnimator(formAreas[1]));
            set.start();
            break;
        case 2:
            set.playSequentially(ViewAnimUtil.createCollapseAnimator(formAreas[0]), ViewAnimUtil.createCollapseAnimator(formAreas[1]), ViewAnimUtil.createExpandAnimator(formAreas[2]));
            set.start();
            break;
        default:
            break;
        }
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
