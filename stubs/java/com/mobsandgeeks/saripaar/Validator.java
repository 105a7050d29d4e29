/*
 * Stand-in for the outside form-validation library of this package, written for this app's
 * callers. validate() reads the controller's fields marked @Required, @Regex and @ConfirmPassword
 * (text views), runs their rules by "order", and reports onSuccess() when all pass or
 * onFailure(view, rule) for the first one that fails.
 */
package com.mobsandgeeks.saripaar;

import android.view.View;
import android.widget.TextView;

import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

public class Validator {

    public interface ValidationListener {
        void preValidation();

        void onSuccess();

        void onFailure(View failedView, Rule<?> failedRule);

        void onValidationCancelled();
    }

    private final Object mController;
    private ValidationListener mValidationListener;

    public Validator(Object controller) {
        mController = controller;
    }

    public void setValidationListener(ValidationListener validationListener) {
        mValidationListener = validationListener;
    }

    /**
     * With no listener set, this stub fails on a null reference here, unlike Saripaar, which
     * throws IllegalStateException asking for a ValidationListener first.
     */
    public void validate() {
        mValidationListener.preValidation();
        Field[] fields = mController.getClass().getDeclaredFields();
        TextView passwordView = null;
        for (Field field : fields) {
            if (field.isAnnotationPresent(Password.class)) {
                passwordView = read(field);
            }
        }
        List<Check> checks = new ArrayList<Check>();
        for (Field field : fields) {
            Required required = field.getAnnotation(Required.class);
            Regex regex = field.getAnnotation(Regex.class);
            ConfirmPassword confirmPassword = field.getAnnotation(ConfirmPassword.class);
            // Fields that carry only other Saripaar rule annotations, such as @Email or @Checked,
            // are skipped by this stub, whereas the library checks them too.
            if (required == null && regex == null && confirmPassword == null) {
                continue;
            }
            TextView view = read(field);
            if (required != null) {
                checks.add(new Check(required.order(), view, requiredRule(message(view, required.messageResId()))));
            }
            if (regex != null) {
                checks.add(new Check(regex.order(), view, regexRule(message(view, regex.messageResId()), regex.pattern())));
            }
            if (confirmPassword != null) {
                checks.add(new Check(confirmPassword.order(), view,
                        confirmRule(message(view, confirmPassword.messageResId()), passwordView)));
            }
        }
        Collections.sort(checks, new Comparator<Check>() {
            @Override
            public int compare(Check lhs, Check rhs) {
                return Integer.compare(lhs.order, rhs.order);
            }
        });
        for (Check check : checks) {
            if (!check.rule.isValid(check.view)) {
                mValidationListener.onFailure(check.view, check.rule);
                return;
            }
        }
        mValidationListener.onSuccess();
    }

    private TextView read(Field field) {
        field.setAccessible(true);
        try {
            return (TextView) field.get(mController);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String message(TextView view, int messageResId) {
        return view.getContext().getString(messageResId);
    }

    // 不能为空
    private static Rule<TextView> requiredRule(String message) {
        return new Rule<TextView>(message) {
            @Override
            public boolean isValid(TextView view) {
                return view.getText().length() > 0;
            }
        };
    }

    // 整个文本符合正则
    private static Rule<TextView> regexRule(String message, final String pattern) {
        return new Rule<TextView>(message) {
            @Override
            public boolean isValid(TextView view) {
                return Pattern.matches(pattern, view.getText());
            }
        };
    }

    // 与 @Password 的输入框文本一致
    private static Rule<TextView> confirmRule(String message, final TextView passwordView) {
        return new Rule<TextView>(message) {
            @Override
            public boolean isValid(TextView view) {
                return view.getText().toString().equals(passwordView.getText().toString());
            }
        };
    }

    private static class Check {
        final int order;
        final TextView view;
        final Rule<TextView> rule;

        Check(int order, TextView view, Rule<TextView> rule) {
            this.order = order;
            this.view = view;
            this.rule = rule;
        }
    }
}
